package app.change;

import applist.AppInfo;
import com.zalvenor.kreplacement.ui.change.ChangeViewModel;

import e7.p_2;
import n7.c0_2;
import q7.t1_2;
import r6.m_2;
import kotlin.coroutines.ops.e_2;
import app.coroutine.i_2;

import java.util.List;
import java.util.Set;

/**
 * Replaces the selected apps with every element of the given list.
 */
public final class SelectContactsTask extends i_2 implements p_2 {

    public final ChangeViewModel model;
    public final List               list;

    public SelectContactsTask(ChangeViewModel changeViewModel, List list, e_2 continuation) {
        super(2, continuation);
        this.model = changeViewModel;
        this.list = list;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        SelectContactsTask task = new SelectContactsTask(this.model, this.list, continuation);
        return task;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        c0_2 scope = (c0_2) obj;
        e_2 continuation = (e_2) obj2;

        return ((SelectContactsTask) create(scope, continuation)).invokeSuspend(m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.e_2.v(obj);
        t1_2 stateFlowHolder = model.selectedApps;
        Object value;
        Set<AppInfo> set;
        do {
            value = stateFlowHolder.getValue();
            set = s6.q_2.B0((Set) value);
            set.clear();

            // Every element must be an AppInfo, or this loop throws ClassCastException. An empty
            // list clears the selection.
            for (AppInfo contact : (List<AppInfo>)list) {
                set.add(contact);
            }

        } while (!stateFlowHolder.i(value, set));
        return m_2.a;
    }
}

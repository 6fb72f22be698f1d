package app.change;

import app.filelist.ContentItem;
import com.zalvenor.kreplacement.ui.change.ChangeViewModel;
import com.hncj.android.filemanager.model.FileItem;

import e7.p_2;
import n7.c0_2;
import q7.t1_2;
import r6.m_2;
import kotlin.coroutines.ops.e_2;
import app.coroutine.i_2;

import java.util.List;
import java.util.Set;

/**
 * Replaces the file selection of one position with the files found in a list.
 */
public final class SelectItemsTask extends i_2 implements p_2 {

    public final ChangeViewModel model;
    public final int               position;
    public final List             list;

    public SelectItemsTask(ChangeViewModel changeViewModel, int position,List list, e_2 continuation) {
        super(2, continuation);
        this.model = changeViewModel;
        this.position = position;
        this.list = list;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        SelectItemsTask task = new SelectItemsTask(this.model,  this.position, this.list, continuation);
        return task;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {

        c0_2 scope = (c0_2) obj;
        e_2 continuation = (e_2) obj2;

        return ((SelectItemsTask) create(scope, continuation)).invokeSuspend(m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.e_2.v(obj);

        t1_2 stateFlowHolder = model.getSelectedFiles(this.position);
        Object value;
        Set set;
        // Repeated while i returns false, rebuilding from the latest value each pass.
        do {
            value = stateFlowHolder.getValue();
            set = s6.q_2.B0((Set) value);
            set.clear();
            Iterable iterableItem  = this.list;

            // A ContentItem adds its wrapped item, a FileItem adds itself, and any other type is
            // ignored. An empty list clears the selection.
            for (Object item : iterableItem) {
                if (item instanceof ContentItem) {
                    set.add(((ContentItem) item).item);
                }
                if (item instanceof FileItem) {
                    set.add(item);
                }
            }

        } while (!stateFlowHolder.i(value,  set));
        return m_2.a;
    }
}

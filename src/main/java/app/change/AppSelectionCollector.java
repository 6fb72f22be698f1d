package app.change;

import com.zalvenor.kreplacement.ui.change.ChangeAppFragment;

import e7.p_2;

import n7.c0_2;
import n7.e0_2;

import r6.m_2;

import kotlin.coroutines.ops.e_2;

import app.coroutine.i_2;

/**
 * Receives a coroutine scope, launches ChangeAppTransferCollector in it and returns without
 * waiting for it.
 */
public final class AppSelectionCollector extends i_2 implements p_2 {
    public final ChangeAppFragment fragment;
    public Object value;

    public AppSelectionCollector(ChangeAppFragment changeAppFragment, e_2 continuation) {
        super(2, continuation);
        this.fragment = changeAppFragment;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        AppSelectionCollector appSelectionCollector = new AppSelectionCollector(this.fragment, continuation);
        // Keeps the scope passed to create so that invokeSuspend can launch into it.
        appSelectionCollector.value = obj;
        return appSelectionCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AppSelectionCollector appSelectionCollector = (AppSelectionCollector) create((c0_2) obj, (e_2) obj2);
        m_2 unit = m_2.a;
        appSelectionCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.e_2.v(obj);
        e0_2.W((c0_2) this.value, null, null, new ChangeAppTransferCollector(this.fragment, null), 3);
        return m_2.a;
    }
}

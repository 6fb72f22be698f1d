package app.change;

import com.zalvenor.kreplacement.ui.change.ChangeMediaFragment;

import e7.p_2;

import n7.c0_2;
import n7.e0_2;

import r6.m_2;

import kotlin.coroutines.ops.e_2;

import app.coroutine.i_2;

/**
 * Receives a coroutine scope, launches ChangeMediaExpandCollector in it and returns without
 * waiting for it.
 */
public final class MediaSelectionCollector extends i_2 implements p_2 {
    public final ChangeMediaFragment fragment;
    public Object value;

    public MediaSelectionCollector(ChangeMediaFragment changeMediaFragment, e_2 continuation) {
        super(2, continuation);
        this.fragment = changeMediaFragment;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        MediaSelectionCollector mediaSelectionCollector = new MediaSelectionCollector(this.fragment, continuation);
        // Keeps the scope passed to create so that invokeSuspend can launch into it.
        mediaSelectionCollector.value = obj;
        return mediaSelectionCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MediaSelectionCollector mediaSelectionCollector = (MediaSelectionCollector) create((c0_2) obj, (e_2) obj2);
        m_2 unit = m_2.a;
        mediaSelectionCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.e_2.v(obj);
        e0_2.W((c0_2) this.value, null, null, new ChangeMediaExpandCollector(this.fragment, null), 3);
        return m_2.a;
    }
}

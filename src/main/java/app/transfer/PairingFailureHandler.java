package app.transfer;

import com.zalvenor.kreplacement.ui.transfer.ScanActivity;
import com.whxmkj.swapout.R;
import e7.p_2;
import n7.c0_2;
import r6.m_2;
import kotlin.coroutines.ops.e_2;
import app.coroutine.i_2;
import z7.c;

/**
 * Runs once per pairing failure on the scan screen. create() ignores its argument, so each run
 * depends only on the activity.
 */
public final class PairingFailureHandler extends i_2 implements p_2 {
    public final ScanActivity activity;

    public PairingFailureHandler(ScanActivity scannerActivity, e_2 continuation) {
        super(2, continuation);
        this.activity = scannerActivity;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        return new PairingFailureHandler(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((PairingFailureHandler) create((c0_2) obj, (e_2) obj2)).invokeSuspend(m_2.a);
        return m_2.a;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.e_2.v(obj);
        c dialog = this.activity.dialog;
        // A missing dialog throws here. The view model is then never told, and scanning stays off.
        if (dialog == null) {
            com.bumptech.glide.c.X("dialog");
            throw null;
        }
        dialog.f("\u914d\u5bf9\u5931\u8d25\uff0c\u8bf7\u572810\u79d2\u540e\u91cd\u8bd5", R.drawable.ic_prompt_error, 103);
        this.activity.getViewModel().onPairFailed();
        // Scanning is turned back on last, after the failure has been shown and reported.
        this.activity.scanner.scanEnabled = true;
        return m_2.a;
    }
}

package app.transfer;

import com.zalvenor.kreplacement.ui.transfer.ImportAdapter;

import e7.p_2;
import n7.c0_2;
import r6.m_2;
import kotlin.coroutines.ops.e_2;
import app.coroutine.i_2;

public final class ImportNotifyLambda extends i_2 implements p_2 {
   public final ImportAdapter adapter;

   public ImportNotifyLambda(ImportAdapter adapter, e_2 continuation) {
      super(2, continuation);
      this.adapter = adapter;
   }

   /**
    * The incoming value is ignored; only the adapter is carried over.
    */
   @Override
   public final e_2 create(Object value, e_2 continuation) {
      return new ImportNotifyLambda(this.adapter, continuation);
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      ImportNotifyLambda lambda = (ImportNotifyLambda)this.create((c0_2)value, (e_2)continuation);
      m_2 unit = m_2.a;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      com.bumptech.glide.e_2.v(result);
      // Full refresh: every row is rebound, with no item range or payload.
      this.adapter.notifyDataSetChanged();
      return m_2.a;
   }
}

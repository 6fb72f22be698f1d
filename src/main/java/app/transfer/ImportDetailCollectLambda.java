package app.transfer;

import com.zalvenor.kreplacement.ui.transfer.ImportDetailActivity;

import e7.p_2;
import n7.c0_2;
import n7.e0_2;
import r6.m_2;
import kotlin.coroutines.ops.e_2;
import app.coroutine.i_2;

/**
 * Hands an ImportDetailStateCollector for the activity to e0_2.W, using the scope given on create.
 */
public final class ImportDetailCollectLambda extends i_2 implements p_2 {
   public Object scope;
   public final ImportDetailActivity activity;

   public ImportDetailCollectLambda(ImportDetailActivity activity, e_2 continuation) {
      super(2, continuation);
      this.activity = activity;
   }

   @Override
   public final e_2 create(Object value, e_2 continuation) {
      // Each call builds its own instance, so the stored scope belongs to that run only.
      ImportDetailCollectLambda lambda = new ImportDetailCollectLambda(this.activity, continuation);
      lambda.scope = value;
      return lambda;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      ImportDetailCollectLambda lambda = (ImportDetailCollectLambda)this.create((c0_2)value, (e_2)continuation);
      m_2 unit = m_2.a;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      com.bumptech.glide.e_2.v(result);
      e0_2.W((c0_2)this.scope, null, null, new ImportDetailStateCollector(this.activity, null), 3);
      return m_2.a;
   }
}

package app.change;

import app.node.ExpendNodeSource;

import e7.q_2;

import r6.m_2;

import kotlin.coroutines.ops.e_2;

import app.coroutine.i_2;

/**
 * A three-argument lambda that returns ExpendNodeSource.copy of the first argument. Both type
 * values behave the same.
 */
public final class ResultMapper extends i_2 implements q_2 {
    public final int type;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        m_2 unit = m_2.a;
        int type = this.type;
        switch (type) {
            case 0:
                ((Number) obj2).intValue();
                ResultMapper resultMapper = new ResultMapper(0, (e_2) obj3);
                resultMapper.source = (ExpendNodeSource) obj;
                return resultMapper.invokeSuspend(unit);
            default:
                ((Number) obj2).intValue();
                ResultMapper resultMapper2 = new ResultMapper(1, (e_2) obj3);
                resultMapper2.source = (ExpendNodeSource) obj;
                return resultMapper2.invokeSuspend(unit);
        }
    }

    public ExpendNodeSource source;

    public ResultMapper(int type, e_2 continuation) {
        // Arity 3 matches the three-argument invoke.
        super(3, continuation);
        this.type = type;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.type) {
            case 0:
                com.bumptech.glide.e_2.v(obj);
                return ExpendNodeSource.copy(this.source);
            default:
                com.bumptech.glide.e_2.v(obj);
                return ExpendNodeSource.copy(this.source);
        }
    }
}

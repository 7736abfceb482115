package br.com.talbetra.productlist.freeshipping.usecase;

import io.reactivex.functions.Function;

import java.util.List;

// Branch 0 handles an error for the captured list; any other branch returns the captured result.
public final class FreeShippingFunction implements Function {
    public final Object captured;
    public final int branch;


public FreeShippingFunction(Object captured, int branch) {
        this.branch = branch;
        this.captured = captured;
    }


    @Override
    public final Object apply(Object value) {
        // Branch 0 expects a List as the captured object and a Throwable as the value. Any other
        // branch ignores the value and returns the captured result.
        switch (this.branch) {
            case 0:
                // The error is dropped and the captured items are returned unchanged.
                return (List)this.captured;
            default:
                return this.captured;
        }
    }

}

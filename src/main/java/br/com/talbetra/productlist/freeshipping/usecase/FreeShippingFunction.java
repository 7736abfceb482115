package br.com.talbetra.productlist.freeshipping.usecase;

import io.reactivex.functions.Function;

import java.util.List;

import model.FreeShippingResult;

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
        // branch ignores the value and needs a FreeShippingResult as the captured object.
        switch (this.branch) {
            case 0:
                return CheckIfListProductContainsFreeShippingImpl.onErrorReturnItems((List)this.captured, (Throwable)value);
            default:
                // If the captured object is not a FreeShippingResult, this cast throws
                // ClassCastException.
                return (FreeShippingResult)this.captured;
        }
    }

}

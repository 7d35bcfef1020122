/*
 * Flow that combines two source flows. On collect it passes both flows, in order, to
 * FlowInternals.combine together with a CombineStep that wraps the combiner, and the collector
 * receives what that step produces.
 */
package app.flowutil;

import kotlin.coroutines.Continuation;

import core.Unit;

import intrinsics.CoroutineSingletons;

import functions.BindingInflater;

import flowblocks.CombineStep;

import flowinternal.FlowInternals;

public final class CombinedFlow implements Flow {
    public final BindingInflater combiner;
    public final Flow firstFlow;
    public final Flow secondFlow;

    public CombinedFlow(Flow firstFlow, Flow secondFlow, BindingInflater combiner) {
        super();
        this.firstFlow = firstFlow;
        this.secondFlow = secondFlow;
        this.combiner = combiner;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // firstFlow fills slot 0 and secondFlow fills slot 1, which fixes the order in which the
        // combiner sees their values.
        Flow[] flows = new Flow[]{firstFlow, secondFlow};
        Object result =
                FlowInternals.combine(continuation, ScheduledItem.arrayFactory, new CombineStep(this.combiner, null, 7), collector, flows);
        // A suspended combine is passed straight up; any other result is reported as Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        } else {
            return Unit.INSTANCE;
        }
    }

}

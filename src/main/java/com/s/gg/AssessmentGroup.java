/*
 * Base for composite assessments: keeps child assessments of one result type in an ordered list
 * that each subclass evaluates in its own way.
 */
package com.s.gg;

import java.util.ArrayList;
import java.util.List;

public abstract class AssessmentGroup<R> implements Assessment<R> {
    protected List<Assessment<R>> assessments;

    /**
     * Returns this so additions can be chained; children are appended in call order.
     */
    public final AssessmentGroup<R> add(final Assessment<R> assessment) {
        this.assessments.add(assessment);
        return this;
    }

    public AssessmentGroup() {
        this.assessments = new ArrayList<Assessment<R>>();
    }
}

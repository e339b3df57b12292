/*
 * Combines Boolean assessments with a logical AND, evaluating children in insertion order and
 * stopping at the first failure.
 */
package com.s.gg;

public final class AssessmentList extends AssessmentGroup<Boolean> {
    @Override
    public final Boolean performAssessment() {
        return allPassed();
    }

    public final Boolean allPassed() {
        for (final Assessment<Boolean> assessment : this.assessments) {
            if (!assessment.performAssessment()) {
                return Boolean.FALSE;
            }
        }
        // An empty list yields TRUE.
        return Boolean.TRUE;
    }
}

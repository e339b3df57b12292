/*
 * Runs every child assessment in insertion order for its side effects, discards their results and
 * always returns an empty Optional.
 */
package com.s.gg;

import java.util.Optional;

public final class AssessmentRunner extends AssessmentGroup {
    @Override
    public final Object performAssessment() {
        assessments.forEach(assessment -> ((Assessment) assessment).performAssessment());
        return Optional.empty();
    }
}

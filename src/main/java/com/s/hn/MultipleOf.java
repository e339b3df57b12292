/*
 * Accepts a field only when its value's length divides evenly by the divisor, so with divisor 8 a
 * length of 16 passes and 12 throws; a divisor of zero makes the check throw ArithmeticException.
 */
package com.s.hn;

import com.sdk.data.Field;

public class MultipleOf implements Validator {

	private final int divisor;
	
	public MultipleOf(int divisor) {
		this.divisor = divisor;
	}
	
	@Override
	public void validate(Field field) {
		
		int value = field.getValue().length();
		
        if (value % this.divisor == 0) return;
		
		String name = field.getName();
		String message = new StringBuilder("Data configured for ").append(name)
				.append(" is incorrect. Data should strictly be in multiple of ")
				.append(this.divisor)
				.toString();

		throw new IllegalArgumentException(message);
		
	}

}

/*
 * Composite validator: its validators run in the order added, the first one to throw stops the
 * rest, and with none added every field passes.
 */
package com.s.hn;

import com.sdk.data.Field;

import java.util.ArrayList;
import java.util.List;

public class RecordBuilder implements Validator {
	
	private final List<Validator> validators;
	
	public RecordBuilder(){
		validators = new ArrayList<>();
	}

	public RecordBuilder add(Validator self) {
		validators.add(self);
		return this;
	}

	@Override
	public void validate(Field field) {
		validators.forEach(v->{
			v.validate(field);
		});
	}
	
}

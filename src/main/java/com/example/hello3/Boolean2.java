package com.example.hello3;

// A kromoszóma egy bitje, amely helyben módosítható
public class Boolean2 {
	boolean value;

	// Véletlen bit
	public Boolean2() {
		value = Hatizsak.getRandom() < 0.5;
	}

	public Boolean2(boolean value) {
		this.value = value;
	}

	public boolean isValue() {
		return value;
	}

	public void setValue(boolean value) {
		this.value = value;
	}
}

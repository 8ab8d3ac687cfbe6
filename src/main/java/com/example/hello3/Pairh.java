/*
 * Holds two values of any types, set once by the constructor and read back through the getters.
 */
package com.example.hello3;

// Két érték párosa
public class Pairh<A, B> {
	A first;
	B second;

	public Pairh(A first, B second) {
		this.first = first;
		this.second = second;
	}

	public A getFirst() {
		return first;
	}

	public B getSecond() {
		return second;
	}
}

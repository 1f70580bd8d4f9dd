/*
 * Holds three int values, original, mask and answer, each read and written through its own getter
 * and setter.
 */
package com.bellarex.girlsguys.util;

public class Puzzle {
	/**
	 * With no constructor, all three fields start at zero until their setters are called.
	 */
	private int original,mask,answer;

	public int getOriginal() {
		return original;
	}

	public void setOriginal(int original) {
		this.original = original;
	}

	public int getMask() {
		return mask;
	}

	public void setMask(int mask) {
		this.mask = mask;
	}

	public int getAnswer() {
		return answer;
	}

	public void setAnswer(int answer) {
		this.answer = answer;
	}	
	
}

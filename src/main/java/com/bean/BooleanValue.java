/*
 * Holds one boolean flag; volatile so other threads see each write.
 */
package com.bean;

public class BooleanValue
{
	private volatile boolean value;

	public boolean isValue()
	{
		return value;
	}

	public void setValue(boolean value)
	{
		this.value = value;
	}
}

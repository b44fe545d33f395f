/*
 * Plain mutable holder pairing public integer width and height values for a camera size.
 */
package com.calsazo.calsazo.util.camera;

public class CameraSize {

	public int width;
	public int height;
}

/*
 * Maps each sensor the SDK uses to its android.hardware.Sensor int constant, so getType() can be
 * passed straight to SensorManager.getDefaultSensor.
 */
package com.valriria.enums;

import android.hardware.Sensor;

/**
 * The sensors SensorDetector reacts to, with their android.hardware.Sensor type.
 */
public enum SensorType {
  LIGHT(Sensor.TYPE_LIGHT),
  ACCELEROMETER(Sensor.TYPE_ACCELEROMETER),
  PROXIMITY(Sensor.TYPE_PROXIMITY);

  private final int type;

  SensorType(int type) {
    this.type = type;
  }

  public int getType() {
    return type;
  }
}

/*
 * Listens to a hardware sensor and turns readings into SensorCallback events: light level changes,
 * proximity reaching 0, and shakes detected from accelerometer deltas. The three-argument
 * constructor looks up the sensor and registers at once, or calls onUnsupported. The context-only
 * constructor sets no listener and serves hasSensor queries. register and unregister do nothing
 * while no sensor is set. The last* fields carry shake state from one accelerometer event to the
 * next.
 */
package com.valriria.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.valriria.enums.SensorType;

public class SensorDetector implements SensorEventListener {

    /**
     * Set only by the three-argument constructor.
     */
    private SensorCallback listener;
    private Sensor sensor;
    private SensorManager sensorManager;

    public SensorDetector(Context context, SensorType sensorType, SensorCallback listener) {
        this.listener = listener;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(sensorType.getType());
        if (sensor == null) {
            listener.onUnsupported("Sensor is not supported");
        } else {
            register();
        }
    }

    public SensorDetector(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public boolean hasSensor(SensorType sensorType) {
        // Besides answering the query, this stores the sensor found in the field, so a later
        // register() listens to this type.
        sensor = sensorManager.getDefaultSensor(sensorType.getType());
        return sensor != null;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
        Logger.logInfo("SensorDetector", "onAccuracyChanged");
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_LIGHT) {
            // The light reading in lux is truncated to an int before it is passed on.
            int value = (int) event.values[0];
            listener.onLightChanged(value);
        } else if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {

            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            detectShake(x, y, z);

        } else if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
            int proximity = (int) event.values[0];
            // Only a reading that truncates to exactly 0 triggers. For example, 0.5 becomes 0 and
            // fires.
            if (proximity == 0) {
                listener.onTriggered();
            }
        }
    }

    public void register() {
        if (sensor == null) return;
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_FASTEST);
    }

    public void unregister() {
        if (sensor == null) return;
        // Removes this listener from every sensor it is registered with, not only the stored one.
        sensorManager.unregisterListener(this);
    }

    private long lastTime;
    private float lastX;
    private float lastY;
    private float lastZ;
    private double shakeSpeed;

    /**
     * Looks at samples at least 70 ms apart. It takes the length of the change in the acceleration
     * vector, divides it by the elapsed milliseconds and multiplies by 10000. For example, a
     * change of (15, 0, 0) over 70 ms gives about 2143, which reaches the 2000 threshold and
     * fires. A change of (12, 0, 0) gives about 1714 and does not.
     */
    private void detectShake(float x, float y, float z) {
        final int SHAKE_THRESHOLD = 2000;

        long now = System.currentTimeMillis();
        long diffTime = now - lastTime;

        int duration = 70; // 取樣最小間隔(毫秒)
        // Events that arrive sooner are dropped without updating the stored values. The first
        // event, with lastTime 0, only seeds them in practice.
        if (diffTime < duration) return;

        lastTime = now;

        float xSpeed = x - lastX;
        float ySpeed = y - lastY;
        float zSpeed = z - lastZ;

        lastX = x;
        lastY = y;
        lastZ = z;

        double distance = Math.sqrt(xSpeed * xSpeed + ySpeed * ySpeed + zSpeed * zSpeed);
        shakeSpeed = distance / (double) diffTime * 10000;

        if (shakeSpeed >= SHAKE_THRESHOLD) {
           listener.onTriggered();
        }
    }

    public interface SensorCallback {

        void onUnsupported(String cause);
        void onTriggered();
        void onLightChanged(int value);
    }
}

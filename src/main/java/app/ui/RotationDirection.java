/*
 * Two rotation senses as enum constants: clockwise and counterclockwise.
 */
package app.ui;

public enum RotationDirection {
    CLOCKWISE,
    COUNTERCLOCKWISE
}

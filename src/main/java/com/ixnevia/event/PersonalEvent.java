package com.ixnevia.event;

/**
 * Event wrapping one int, set once and not exposed by any method here.
 */
public class PersonalEvent {

    private int number;

    public PersonalEvent(int number) {
        this.number = number;
    }
}

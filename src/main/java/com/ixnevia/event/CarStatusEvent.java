package com.ixnevia.event;

/**
 * Event holding a type string and an optional status; for type "go_garage_tab_index",
 * GarageFragment parses status as a tab number.
 */
public class CarStatusEvent {
    public String type;
    public String status;

    public CarStatusEvent(String type) {
        this.type = type;
    }

    public CarStatusEvent(String type, String status) {
        this.type = type;
        this.status = status;
    }
}

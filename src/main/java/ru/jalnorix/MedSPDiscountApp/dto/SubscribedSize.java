package ru.jalnorix.MedSPDiscountApp.dto;

/**
 * A size missing from stock; active when the user already waits for its arrival.
 */
public class SubscribedSize {
    private final String size;
    private boolean active;

    public SubscribedSize(String size, boolean active) {
        this.size = size;
        this.active = active;
    }

    public String getSize() {
        return size;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}

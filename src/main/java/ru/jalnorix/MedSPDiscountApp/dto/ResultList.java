package ru.jalnorix.MedSPDiscountApp.dto;

import java.util.ArrayList;

/**
 * The shared data of the old screens: the signed-in user, actions feed, shops, cards and timed
 * actions. The JSON keys equal the field names.
 */
public class ResultList {
    private User user;
    private ArrayList<Action> actions;
    private ArrayList<Shop> shops;
    private ArrayList<Card> cards;
    private ArrayList<ExtendedAction> extendedAction;

    public User getUser() {
        return user;
    }

    public ArrayList<Action> getActions() {
        return actions;
    }

    public ArrayList<Shop> getShops() {
        return shops;
    }

    public ArrayList<Card> getCards() {
        return cards;
    }

    public ArrayList<ExtendedAction> getExtendedAction() {
        return extendedAction;
    }
}

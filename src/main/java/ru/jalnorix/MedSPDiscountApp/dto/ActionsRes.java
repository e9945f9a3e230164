/*
 * Pairs a list of ActionNew entries with one CardNew through plain getters and setters; neither
 * field declares a JSON key name.
 */
package ru.jalnorix.MedSPDiscountApp.dto;

import java.util.List;

public class ActionsRes {

    public List<ActionNew> getActions() {
        return actions;
    }


    public CardNew getCard() {
        return card;
    }



    public void setActions(List<ActionNew> actions) {
        this.actions = actions;
    }

    public void setCard(CardNew card) {
        this.card = card;
    }

    private List<ActionNew> actions;
    private CardNew card;


}

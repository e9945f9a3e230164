package ru.jalnorix.MedSPDiscountApp.ui.chat;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import ru.jalnorix.MedSPDiscountApp.dto.Message;
import ru.jalnorix.MedSPDiscountApp.utils.constants.TimeConstants;

/**
 * Shared between GalleryActivity and ChatPresenter. messageID holds a deletion waiting to be sent,
 * and -1 means there is none.
 */
class ChatUtils {
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy", new Locale("ru"));
    private static long messageID = -1;

    static {
        // The same zone as ChatAdapter's dates and times.
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+3"));
    }

    static long getMessageID() { return  messageID;}


    /**
     * sendDate is in seconds, so "1700000000" becomes 1700000000000 ms. A null date counts as the
     * epoch. Days are compared as formatted strings in GMT+3.
     */
    static boolean isDifferentDay(Message m1, Message m2) {
        long time1 = m1.getSendDate() != null ? Long.parseLong(m1.getSendDate()) * TimeConstants.SECOND_IN_MILLIS : 0;
        long time2 = m2.getSendDate() != null ? Long.parseLong(m2.getSendDate()) * TimeConstants.SECOND_IN_MILLIS : 0;
        DateFormat format = dateFormat;
        return !format.format(new Date(time1)).equals(format.format(new Date(time2)));
    }


    static void setMessageID(long id){
        messageID = id;
    }
}

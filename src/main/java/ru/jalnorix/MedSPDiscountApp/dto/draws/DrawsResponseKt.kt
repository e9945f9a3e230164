/*
 * Maps a deserialized DrawRemote to the UI Draw model. Null strings become empty and a null
 * countdown becomes zero, but eventHeld stays nullable. dateEvent is read as Moscow wall-clock
 * time and shifted to the device zone, and a bad or missing value becomes null.
 */
@file:JvmName("DrawsResponseKt")

package ru.jalnorix.MedSPDiscountApp.dto.draws

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import ru.jalnorix.MedSPDiscountApp.ui.draws.draw_list.model.Draw

fun DrawRemote.toDraw(): Draw {
    val id: String = id ?: ""
    val giftsDescription: String = giftsDescription ?: ""
    // Server time is Moscow time; convert it to the device's time zone
    val dateEvent: LocalDateTime? = try {
        val moscowZone = ZoneId.of("Europe/Moscow")
        val systemZone = ZoneId.systemDefault()
        // For example, 18:00 in Moscow (UTC+3) yields 16:00 on a device in a UTC+1 zone.
        val moscowTime = LocalDateTime.parse(
            this.dateEvent,
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        ).atZone(moscowZone)
        moscowTime.withZoneSameInstant(systemZone)
            .toLocalDateTime()
    } catch (e: Exception) {
        // A null dateEvent also lands here, because parse rejects null input by throwing.
        e.printStackTrace()
        null
    }
    val eventHeld: String? = eventHeld
    val gift1: String = gift1 ?: ""
    val gift2: String = gift2 ?: ""
    val gift3: String = gift3 ?: ""
    val giftId: String = giftId ?: ""
    val secondsToEvent: Long = secondsToEvent ?: 0
    val dateAdd: String = dateAdd ?: ""
    val winner: String = winner ?: ""
    val dateStr: String = dateStr ?: ""
    val timeStr: String = timeStr ?: ""
    return Draw(
        id = id,
        giftsDescription = giftsDescription,
        dateEvent = dateEvent,
        eventHeld = eventHeld,
        gift1 = gift1,
        gift2 = gift2,
        gift3 = gift3,
        giftId = giftId,
        secondsToEvent = secondsToEvent,
        dateAdd = dateAdd,
        winner = winner,
        dateStr = dateStr,
        timeStr = timeStr
    )
}

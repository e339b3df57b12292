/*
 * CardReaderEvent subtype with no payload; receivers react to its type alone.
 */
package com.fenvevo.merchant.reader.cardreader.events

class CardReaderSleepEvent : CardReaderEvent()

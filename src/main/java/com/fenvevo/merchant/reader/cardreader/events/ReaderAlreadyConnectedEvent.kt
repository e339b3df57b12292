/*
 * CardReaderEvent subtype with no payload; its type alone carries the signal.
 */
package com.fenvevo.merchant.reader.cardreader.events

class ReaderAlreadyConnectedEvent : CardReaderEvent()

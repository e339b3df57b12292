/*
 * Reads four bits from the first entry that the ByteInfoParser base builds from the given data.
 * From them it derives the four mutually exclusive cases of the seventh and eighth bits, plus
 * whether the fifth and sixth bits are both clear.
 */
package com.lorlatec.carddata;

import com.lorlatec.bits.Buffer2;

import org.jetbrains.annotations.Nullable;

public final class ProcessingFlags extends com.lorlatec.bytes.ByteInfoParser {

    /**
     * Field initializers run after super(data, 1) and in textual order, so the base has parsed the
     * data before this entry and the bits below are read.
     */
    private final Buffer2 buffer = (Buffer2) getByteInfoList().get(0);

    public final boolean onlyEighthFlag;

    public final boolean onlySeventhFlag;

    public final boolean neitherSeventhNorEighth;

    private final boolean fifthFlag = buffer.isSet(Buffer2.Bit.FIFTH);


    private final boolean sixthFlag = buffer.isSet(Buffer2.Bit.SIXTH);

    private final boolean bothSeventhAndEighth;


    private final boolean seventhFlag = buffer.isSet(Buffer2.Bit.SEVENTH);


    private final boolean eighthFlag = buffer.isSet(Buffer2.Bit.EIGHTH);


    private final boolean noOdaOrFlags;

    public ProcessingFlags(@Nullable byte[] data) {
        super(data, 1);

        // Exactly one of the four seventh/eighth flags is true. For example, seventh set and
        // eighth clear gives onlySeventhFlag true and the other three false.
        bothSeventhAndEighth = seventhFlag && eighthFlag;
        onlyEighthFlag = !seventhFlag && eighthFlag;
        onlySeventhFlag = seventhFlag && !eighthFlag;
        neitherSeventhNorEighth = !seventhFlag && !eighthFlag;
        noOdaOrFlags = !fifthFlag && !sixthFlag;
    }
}

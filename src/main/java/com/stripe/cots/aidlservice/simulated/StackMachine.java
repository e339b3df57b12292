/*
 * Runs one integer code per call against typed arrays of seven slots that all share a single
 * stackTop, exchanging values with the caller through pushValue, poppedValue, frameSize and
 * result. Codes 1 to 19 act on the arrays and return 0, and any other code is returned unchanged
 * so the caller can act on it. Object slots 4 and 5 hold the owner and continuation given to the
 * constructor, and slot 6 is a save slot used by codes 5 and 6.
 */
package com.stripe.cots.aidlservice.simulated;

// Stack-based instruction executor
public class StackMachine {
    /**
     * Set by code 4, which reads from the frame, and by code 9, which reads the top.
     */
    public Object poppedValue;
    public Object pushValue;
    /**
     * Written by code 17, which reads an int from the frame, and code 18, which tests for zero.
     */
    public int result;
    private final int[] intStack;
    private final long[] longStack;
    private final float[] floatStack;
    private final double[] doubleStack;
    private final Object[] objectStack;
    /**
     * One index for every array, so an int push and an object push advance the same counter.
     */
    private int stackTop;
    public int frameSize;
    /**
     * Set by code 3 to the bottom of the frame just removed, then advanced by each code 4 or 17.
     */
    private int readIndex;

    public StackMachine(Object owner, Object continuation) {
        this.intStack = new int[7];
        this.longStack = new long[7];
        this.floatStack = new float[7];
        this.doubleStack = new double[7];
        this.objectStack = new Object[7];
        this.objectStack[4] = owner;
        this.objectStack[5] = continuation;
        this.stackTop = 0;
        // -1 until code 3 runs, so codes 4 and 17 need a prior code 3.
        this.readIndex = -1;
    }

    public int execute(int instr) {
        int result;
        switch(instr) {
            case 1: {
                this.objectStack[this.stackTop++] = this.pushValue;
                result = 0;
                break;
            }
            case 2: {
                this.objectStack[this.stackTop++] = this.objectStack[4];
                result = 0;
                break;
            }
            case 3: {
                // With stackTop 3 and frameSize 2, readIndex and stackTop both become 1, and two
                // code-4 calls then read slots 1 and 2.
                this.readIndex = this.stackTop - this.frameSize;
                this.stackTop = this.readIndex;
                result = 0;
                break;
            }
            case 4: {
                this.poppedValue = this.objectStack[this.readIndex];
                this.objectStack[this.readIndex++] = null;
                result = 0;
                break;
            }
            case 5: {
                // Pops the top object into slot 6; code 6 pushes it back.
                this.objectStack[6] = this.objectStack[--this.stackTop];
                this.objectStack[this.stackTop] = null;
                result = 0;
                break;
            }
            case 6: {
                this.objectStack[this.stackTop++] = this.objectStack[6];
                result = 0;
                break;
            }
            case 7: {
                // The net effect pushes one 0, since the second 2 is popped and 2 % 2 replaces the
                // first.
                this.intStack[this.stackTop++] = 2;
                this.intStack[this.stackTop++] = 2;
                int v2 = --this.stackTop;
                this.intStack[v2 - 1] = this.intStack[v2 - 1] % this.intStack[v2];
                result = 0;
                break;
            }
            case 8: {
                this.objectStack[--this.stackTop] = null;
                result = 0;
                break;
            }
            case 9: {
                this.poppedValue = this.objectStack[this.stackTop - 1];
                this.objectStack[this.stackTop - 1] = null;
                result = 0;
                break;
            }
            case 10: {
                result = 0;
                break;
            }
            case 11: {
                this.intStack[this.stackTop++] = this.frameSize;
                result = 0;
                break;
            }
            case 12: {
                this.intStack[this.stackTop++] = 75;
                result = 0;
                break;
            }
            case 13: {
                // The left-hand index is evaluated before the decrement: with ints 5 and 7 at
                // slots 0 and 1 and stackTop 2, slot 0 becomes 12 and stackTop 1.
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 2] + this.intStack[--this.stackTop];
                result = 0;
                break;
            }
            case 14: {
                // Duplicates the top int into the next slot.
                this.intStack[this.stackTop] = this.intStack[this.stackTop - 1];
                ++this.stackTop;
                result = 0;
                break;
            }
            case 15: {
                this.intStack[this.stackTop++] = 128;
                result = 0;
                break;
            }
            case 16: {
                // Same pattern as code 13 with remainder; a zero divisor throws
                // ArithmeticException.
                this.intStack[this.stackTop - 2] = this.intStack[this.stackTop - 2] % this.intStack[--this.stackTop];
                result = 0;
                break;
            }
            case 17: {
                this.result = this.intStack[this.readIndex++];
                result = 0;
                break;
            }
            case 18: {
                // Pops the top int; result is 1 for zero and 0 for anything else.
                int v1 = this.intStack[--this.stackTop];
                if(v1 == 0) {
                    this.result = 1;
                } else {
                    this.result = 0;
                }

                result = 0;
                break;
            }
            case 19: {
                // Leaves the parity of the top int in place: 7 becomes 1, and a negative odd value
                // becomes -1 under Java's remainder.
                this.intStack[this.stackTop++] = 2;
                --this.stackTop;
                this.intStack[this.stackTop - 1] = this.intStack[this.stackTop - 1] % this.intStack[this.stackTop];
                result = 0;
                break;
            }
            default: {
                // Codes with no case, including 0 and all negatives, come back unchanged.
                result = instr;
                break;
            }
        }

        return result;
    }
}

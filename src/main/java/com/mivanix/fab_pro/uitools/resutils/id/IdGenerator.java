package com.mivanix.fab_pro.uitools.resutils.id;

import java.util.concurrent.atomic.AtomicInteger;

public final class IdGenerator {

    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private IdGenerator() {
    }

    /*  Returns a unique id in the range 1..0x00FFFFFF. aapt-generated ids have a nonzero
        high byte, so ids from this range never clash with them.
    */
    public static int next() {
        // compareAndSet fails if another thread changed NEXT_ID in between, so the loop retries
        // until this caller claims a value.
        for (; ; ) {
            final int result = NEXT_ID.get();
            int newValue = result + 1;
            if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0.
            if (NEXT_ID.compareAndSet(result, newValue)) return result;
        }
    }
}

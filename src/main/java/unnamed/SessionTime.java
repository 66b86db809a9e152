/*
 * Immutable point in time kept as milliseconds, with microseconds and seconds stored alongside,
 * plus a generated serializer for it. In the serialized form, ms is field 0 and must be present;
 * us is field 1 and seconds is field 2. The writer leaves out us and seconds when they equal the
 * values derived from ms, unless the output asks for them. The reader records which fields it saw
 * in a bitmask, and the constructor fills any missing one from ms. Equality and hashing look only
 * at ms.
 */
package unnamed;

public final class SessionTime {
    public static final Companion Companion;
    public final long ms;
    public final long seconds;
    public final long us;

    public static final class SessionTimeSerializer implements al1 {
        public static final SessionTimeSerializer INSTANCE = new SessionTimeSerializer();

        @Override
        public g72[] c() {
            return al1.a.a(this);
        }

        private static final jm4 descriptor;

        static {
            // There are three elements. ms is added with false and the other two with true, which
            // matches the constructor requiring only bit 1.
            jm3 descriptorBuilder = new jm3("com.google.firebase.sessions.Time", INSTANCE, 3);
            descriptorBuilder.p("ms", false);
            descriptorBuilder.p("us", true);
            descriptorBuilder.p("seconds", true);
            descriptor = descriptorBuilder;
        }

        @Override
        public final g72[] e() {
            si2 longSerializer = si2.a;
            return new g72[]{longSerializer, longSerializer, longSerializer};
        }

        @Override
        public final jm4 a() {
            return descriptor;
        }

        @Override
        public void d(o31 encoder, Object value) {
            writeValue(encoder, (SessionTime) value);
        }

        @Override
        public final SessionTime b(yn0 decoder) {
            long msValue;
            int seenFields;
            long secondsValue;
            long usValue;
            boolean reading = true;
            long usRead = 0L;
            l32.f(decoder, "decoder");
            jm4 serialDescriptor = descriptor;
            pa0 input = decoder.b(serialDescriptor);
            // When i() is true, the three fields are read in index order without index lookups and
            // are taken as all present, so the mask is 7 (1|2|4).
            if (input.i()) {
                long msSequential = input.j(serialDescriptor, 0);
                long usSequential = input.j(serialDescriptor, 1);
                msValue = msSequential;
                secondsValue = input.j(serialDescriptor, 2);
                usValue = usSequential;
                seenFields = 7;
            } else {
                long msRead = 0;
                int seenMask = 0;
                long secondsRead = 0;
                while (reading) {
                    // n() returns the next field index, and -1 ends the loop. Any index other than
                    // 0, 1 or 2 throws fe5.
                    int index = input.n(serialDescriptor);
                    if (index != -1) {
                        if (index != 0) {
                            if (index != 1) {
                                if (index != 2) {
                                    throw new fe5(index);
                                }
                                secondsRead = input.j(serialDescriptor, 2);
                                // Each field sets its own bit: ms 1, us 2, seconds 4. Input with
                                // only ms and seconds gives mask 5.
                                seenMask |= 4;
                            } else {
                                usRead = input.j(serialDescriptor, 1);
                                seenMask |= 2;
                            }
                        } else {
                            msRead = input.j(serialDescriptor, 0);
                            seenMask |= 1;
                        }
                    } else {
                        reading = false;
                    }
                }
                msValue = msRead;
                seenFields = seenMask;
                secondsValue = secondsRead;
                usValue = usRead;
            }
            // Ends the structure on the input after every field has been read, in both branches.
            input.a(serialDescriptor);
            return new SessionTime(seenFields, msValue, usValue, secondsValue, (om4) null);
        }

        public final void writeValue(o31 encoder, SessionTime time) {
            l32.f(encoder, "encoder");
            l32.f(time, "value");
            jm4 serialDescriptor = descriptor;
            qa0 output = encoder.b(serialDescriptor);
            SessionTime.writeSelf(time, output, serialDescriptor);
            output.a(serialDescriptor);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(no0 marker) {
            this();
        }

        public final g72 serializer() {
            return SessionTimeSerializer.INSTANCE;
        }
    }

    public SessionTime(int seenFields, long ms, long us, long seconds, om4 marker) {
        // If the ms bit is missing, em3.a receives the mask, the required mask 1 and the
        // descriptor.
        if (1 != (seenFields & 1)) {
            em3.a(seenFields, 1, SessionTimeSerializer.INSTANCE.a());
        }
        this.ms = ms;
        // fields absent from the serialized form are derived from ms
        this.us = (seenFields & 2) == 0 ? 1000 * ms : us;
        this.seconds = (seenFields & 4) == 0 ? ms / 1000 : seconds;
    }

    /**
     * Derives us and seconds the same way as a decode that had only ms, so new SessionTime(1500)
     * has us = 1,500,000 and seconds = 1.
     */
    public SessionTime(long ms) {
        this.ms = ms;
        long factor = 1000;
        this.us = ms * factor;
        this.seconds = ms / factor;
    }

    public static final void writeSelf(SessionTime sessionTime, qa0 output, jm4 serialDescriptor) {
        output.f(serialDescriptor, 0, sessionTime.ms);
        // c(descriptor, index) being true forces the field to be written. Otherwise it is written
        // only when it differs from the derived value, so a time built from ms alone serializes as
        // ms only.
        if (output.c(serialDescriptor, 1) || sessionTime.us != sessionTime.ms * 1000) {
            output.f(serialDescriptor, 1, sessionTime.us);
        }
        if (output.c(serialDescriptor, 2) || sessionTime.seconds != sessionTime.ms / 1000) {
            output.f(serialDescriptor, 2, sessionTime.seconds);
        }
    }

    public final long getSeconds() {
        return this.seconds;
    }

    public final long getMicros() {
        return this.us;
    }

    /**
     * The ms difference, this.ms - time.ms, is negative when time is later. It is passed to rz0.i
     * with the milliseconds unit, and that long is returned.
     */
    public final long elapsedSince(SessionTime time) {
        oz0.a durationCompanion = oz0.b;
        return rz0.i(this.ms - time.ms, sz0.MILLISECONDS);
    }

    @Override
    public boolean equals(Object obj) {
        // Only ms is compared, so two times with equal ms but different decoded us or seconds are
        // equal.
        return this == obj || ((obj instanceof SessionTime) && this.ms == ((SessionTime) obj).ms);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.ms);
    }

    @Override
    public String toString() {
        return "Time(ms=" + this.ms + ')';
    }

    static {
        // Companion is created when the class loads, and its serializer() returns the single
        // serializer instance.
        Companion = new Companion(null);
    }
}

package com.luuqo.display;

import java.util.ArrayList;
import java.util.List;

/** The Dart side's end of a call: records each answer ("not implemented" for b()). */
final class Reply implements e0.h_2 {
    final List<Object> answers = new ArrayList<>();

    @Override
    public void d(Object value) {
        answers.add(value);
    }

    @Override
    public void b() {
        answers.add("not implemented");
    }
}

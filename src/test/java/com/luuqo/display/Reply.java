package com.luuqo.display;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;

/** The Dart side's end of a call: records each answer ("not implemented" for notImplemented()). */
final class Reply implements MethodChannel.Result {
    final List<Object> answers = new ArrayList<>();

    @Override
    public void success(Object value) {
        answers.add(value);
    }

    @Override
    public void notImplemented() {
        answers.add("not implemented");
    }
}

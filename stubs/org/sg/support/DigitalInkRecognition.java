/*
 * Hands out recognizers that, unlike ML Kit's on-device recognition with downloaded models, write
 * the ink to a temporary file in zinnia's notation and run the zinnia command on one worker thread
 * per recognizer, reading back its candidates; a language without an installed zinnia model fails.
 */
package org.sg.support;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.digitalink.common.RecognitionCandidate;
import com.google.mlkit.vision.digitalink.recognition.DigitalInkRecognizer;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Part of the stand-in for ML Kit digital ink recognition, which is not served: hands out recognizers, which pass the strokes to Debian's zinnia with the model of
 * their language and return its ranked characters.
 */

public final class DigitalInkRecognition {
    private DigitalInkRecognition() {}

    public static DigitalInkRecognizer getClient(RecognizerOptions options) {
        return new ZinniaRecognizer(options.model);
    }

    private static final class ZinniaRecognizer implements DigitalInkRecognizer {
        private static final int CANDIDATES = 16;
        private final RemoteModel model;
        private final ExecutorService worker = Executors.newSingleThreadExecutor();

        ZinniaRecognizer(RemoteModel model) {
            this.model = model;
        }

        @Override
        public Task<RecognitionResult> recognize(InkData ink) {
            return recognize(ink, null);
        }

        @Override
        public Task<RecognitionResult> recognize(InkData ink, InputContext context) {
            // Only the writing area is taken from the context; the pre-context, which ML Kit uses
            // to guide recognition, is ignored here.
            WritingArea area = context == null ? null : context.getWritingArea();
            return Tasks.call(worker, () -> run(character(ink, area)));
        }

        /** The ink in zinnia's notation: (character (width W)(height H)(strokes ((x y)...)...)). */
        private static String character(InkData ink, WritingArea area) {
            float width = 0;
            float height = 0;
            StringBuilder strokes = new StringBuilder();
            for (InkStroke2 stroke : ink.getStrokes()) {
                strokes.append('(');
                for (InkPoint2 point : stroke.getPointsInGlobalCoordinates()) {
                    width = Math.max(width, point.getX());
                    height = Math.max(height, point.getY());
                    strokes.append(String.format(Locale.ROOT, "(%d %d)", (int) point.getX(), (int) point.getY()));
                }
                strokes.append(')');
            }
            if (area != null) {
                width = area.getWidth();
                height = area.getHeight();
            }
            return String.format(Locale.ROOT, "(character (width %d)(height %d)(strokes %s))",
                (int) Math.max(width, 1), (int) Math.max(height, 1), strokes);
        }

        private RecognitionResult run(String character) throws Exception {
            File modelFile = model.zinniaModel();
            if (modelFile == null || !modelFile.isFile()) throw new IllegalStateException("handwriting model not installed");
            File input = File.createTempFile("ink", ".s");
            try {
                Files.write(input.toPath(), character.getBytes(StandardCharsets.UTF_8));
                Process process = new ProcessBuilder("zinnia", "-m", modelFile.getPath(), "-n", String.valueOf(CANDIDATES), input.getPath())
                    .redirectErrorStream(true).start();
                List<RecognitionCandidate> candidates = new ArrayList<>();
                try (BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = out.readLine()) != null) {
                        String[] fields = line.trim().split("\\s+");
                        if (fields.length == 2 && !line.startsWith("Answer")) {
                            candidates.add(new RecognitionCandidate(fields[0], Float.parseFloat(fields[1])));
                        }
                    }
                }
                if (process.waitFor() != 0) throw new IllegalStateException("zinnia failed");
                return new RecognitionResult(candidates);
            } finally {
                input.delete();
            }
        }

        @Override
        public void close() {
            worker.shutdown();
        }
    }
}

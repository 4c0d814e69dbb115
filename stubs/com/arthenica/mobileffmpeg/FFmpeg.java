// Stand-in for mobile-ffmpeg's com.arthenica.mobileffmpeg.FFmpeg (not served by any registry; the
// real one runs native ffmpeg). It runs the one kind of command the app gives: the concat demuxer
// with stream copy ("-f concat -i <list> ... <output>"), joining the files named in the list, in
// order, into the output. Return code 0 on success, 1 on any failure, as ffmpeg does.
package com.arthenica.mobileffmpeg;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class FFmpeg {
    public static final int RETURN_CODE_SUCCESS = 0;
    public static final int RETURN_CODE_FAILURE = 1;

    /** Execution id counter. */
    public static final AtomicLong a = new AtomicLong(3000);

    static int execute(String command) {
        List<String> args = new ArrayList<>(Arrays.asList(command.trim().split("\\s+")));
        int concat = args.indexOf("concat");
        int input = args.indexOf("-i");
        if (concat < 1 || !"-f".equals(args.get(concat - 1)) || input < 0 || input + 1 >= args.size()
                || args.size() < input + 3) {
            return RETURN_CODE_FAILURE;
        }
        File list = new File(args.get(input + 1));
        File output = new File(args.get(args.size() - 1));
        try {
            List<File> parts = new ArrayList<>();
            try (BufferedReader reader = new BufferedReader(new FileReader(list))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    line = line.trim();
                    if (line.isEmpty() || line.startsWith("#")) continue;
                    if (!line.startsWith("file ")) return RETURN_CODE_FAILURE;
                    String name = line.substring(5).trim();
                    if (name.startsWith("'") && name.endsWith("'") && name.length() >= 2) {
                        name = name.substring(1, name.length() - 1);
                    }
                    File part = new File(name);
                    if (!part.isFile()) return RETURN_CODE_FAILURE;
                    parts.add(part);
                }
            }
            if (parts.isEmpty()) return RETURN_CODE_FAILURE;
            if (output.exists() && !args.contains("-y")) return RETURN_CODE_FAILURE;
            File parent = output.getParentFile();
            if (parent != null) parent.mkdirs();
            byte[] buffer = new byte[64 * 1024];
            try (OutputStream out = new FileOutputStream(output)) {
                for (File part : parts) {
                    try (InputStream in = new FileInputStream(part)) {
                        int n;
                        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
                    }
                }
            }
            return RETURN_CODE_SUCCESS;
        } catch (IOException e) {
            return RETURN_CODE_FAILURE;
        }
    }
}

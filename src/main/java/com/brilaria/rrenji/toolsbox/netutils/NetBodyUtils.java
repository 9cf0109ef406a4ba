/*
 * Turns a local file into OkHttp request bodies for upload, either one body for the whole file or
 * a list of chunk bodies. For chunks, blocking computes byte ranges that end on newlines,
 * splitByStream copies each range into its own file, and createFileChunkBodies wraps each file,
 * adds the optional progress listener and marks the last one. The readBytes helpers read a byte
 * window from a file on their own.
 */
package com.brilaria.rrenji.toolsbox.netutils;

import android.os.Environment;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;
import com.brilaria.rrenji.toolsbox.netutils.progresstwox.ProgressHelpertwox;
import com.brilaria.rrenji.toolsbox.netutils.progresstwox.ProgressListenertwox;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

/**
 * 上传请求体
 */
public class NetBodyUtils {
    public static class FileParams {
        public RequestBody file;
        public long fileSize = 0L;
    }

    /**
     * 创建整个文件的上传请求体
     *
     * @param path
     * @param uiProgressRequestListener
     * @return
     */
    public static FileParams createFileBodys(String path, ProgressListenertwox uiProgressRequestListener) {

        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        if (uiProgressRequestListener != null) {
            requestFile = ProgressHelpertwox.addProgressRequestListener(requestFile, uiProgressRequestListener);
        }
        FileParams fileParam = new FileParams();
        fileParam.file = requestFile;
        // File.length gives 0 for a path that does not exist, so a missing file shows up here as
        // fileSize 0, not as an error.
        fileParam.fileSize = file.length();
        return fileParam;
    }

    /**
     * fileSize is the length of the whole source file, fileSizeEver the length of this chunk's
     * file, and isOver is 1 only on the last chunk of the list.
     */
    public static class FileChunkParams {
        public RequestBody file;
        public long fileSize = 0;
        public long fileSizeEver = 0;
        public int isOver = 0;
    }

    /**
     * 切割文件并创建分片上传请求体
     *
     * @param path
     * @param uiProgressRequestListener
     * @return
     */
    public static List<FileChunkParams> createFileChunkBodies(String path, ProgressListenertwox uiProgressRequestListener) throws IOException {
        List<FileChunkParams> fileParam = new ArrayList<>();
        File file = new File(path);
        // There is always at least one piece: 1,200,000 bytes gives 1,200,000 / 500000 = 2, plus 1
        // = 3. Fewer chunks can come back, because a boundary is only added where a newline is
        // found.
        int pecie =(int)(file.length()/ (500000) )+1;
        // Chunk files go to the msc folder of external storage, which must already exist. They are
        // named by index, so each split overwrites the chunk files of the previous one.
        List<File> pointFile = splitByStream(path, pecie,Environment.getExternalStorageDirectory()+"/msc/");
        for (int i = 0; i < pointFile.size(); i++) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("text/x-markdown; charset=utf-8"), pointFile.get(i));
            if (uiProgressRequestListener != null) {
                requestFile = ProgressHelpertwox.addProgressRequestListener(requestFile, uiProgressRequestListener);
            }
            FileChunkParams sge = new FileChunkParams();
            sge.file = requestFile;
            sge.fileSize = file.length();
            sge.fileSizeEver= pointFile.get(i).length();
            sge.isOver= 0;
            if(i==pointFile.size()-1)
            {
                sge.isOver= 1;
            }
            fileParam.add(sge);
        }

        return fileParam;
    }


    /**
     * Reads with a single read call after skipping skipSize bytes from the start. length is cast
     * to int, so it must fit in an int.
     */
    public static byte[] readBytes(File file, long skipSize, long length) {
        byte[] b = new byte[(int) length];
        try {
            InputStream input = new FileInputStream(file);
            input.skip(skipSize);
            input.read(b);
            input.close();
        } catch (Exception e) {

        }
        return b;
    }

    /**
     * Same contract as readBytes, but it positions with seek instead of skip.
     */
    public static byte[] readBytesBySeek(String file, long skipSize, long length) {
        byte[] b = new byte[(int) length];
        try {
            RandomAccessFile ran = new RandomAccessFile(file, "r");
            ran.seek(skipSize);
            ran.read(b, 0, (int) length);
            ran.close();
        } catch (Exception e) {

        }
        return b;
    }

    /**
     * Offset and byte count of one chunk. The length is kept as an int because it is used as a
     * copy count, so larger values are rejected.
     */
    private static class Point {
        private long skipSize;
        private int length;

        public Point(long skipSize, long length) {
            super();

            if (length > Integer.MAX_VALUE) {
                throw new RuntimeException("长度溢出");
            }

            this.skipSize = skipSize;
            this.length = (int) length;
        }

        @Override
        public String toString() {
            return "[skipSize=" + skipSize + ", length=" + length + "]";
        }

        public long getSkipSize() {
            return skipSize;
        }

        public int getLength() {
            return length;
        }
    }

    /**
     * Boundaries are the offsets of the newline that ends each range, with -1 before the first
     * byte and length-1 at the end, so neighbours a and b give the range (a+1, b-a), newline
     * included. Example: 10 bytes, piece 2, newline at 7: step is 5, the scan runs from 5 to 7,
     * boundaries are [-1, 7, 9], and the ranges are (0, 8) and (8, 2).
     */
    private static List<Point> blocking(File file, int piece) throws IOException {
        List<Point> result = new ArrayList<Point>();

        List<Long> list = new ArrayList<Long>();
        list.add(-1L);

        long length = file.length();
        long index = 0L;
        long step = length / piece;

        for (int i = 0; i < piece; i++) {
            // The stream is reopened on every pass so that skip(index) counts from the start of
            // the file.
            BufferedInputStream in = new BufferedInputStream(new FileInputStream(file));

            if ((index + step) < length) {
                index += step;
                in.skip(index);

                // Moves index to the first newline at or after the step point, or to length at end
                // of file.
                while (true) {
                    int b = in.read();
                    if (b == '\n' || b == -1) {
                        break;
                    } else {
                        index++;
                    }
                }

                // With no newline before the end, the rest of the file stays in the last range.
                if (index < length) {
                    list.add(index);
                }
                index++;
            }

            in.close();
        }

        // For an empty file the list becomes [-1, -1], giving one range (0, 0).
        list.add(length - 1);
        System.out.println(list);

        for (int i = 0; i < (list.size() - 1); i++) {
            long skipSize = list.get(i) + 1;
            long l = list.get(i + 1) - list.get(i);

            result.add(new Point(skipSize, l));
        }

        System.out.println(result);

        return result;
    }

    private static List<Point> blocking2(File file, long pieceSize) throws IOException {
        List<Point> result = new ArrayList<Point>();

        long length = file.length();
        long index = 0L;
        long step = pieceSize;

        for (int i = 0; i < ((length / step) + 1); i++) {
            if ((index + step) < length) {
                result.add(new Point(index, step));
                index += step;
            } else {
                result.add(new Point(index, (length - index)));
            }
        }

        return result;
    }

    /**
     * 按换行符把文件切成若干份,每份写入输出目录中的一个文件
     *
     * @param file
     * @param piece
     * @param outputDirectiry
     * @return
     * @throws IOException
     */
    public static List<File> splitByStream(String file, int piece, String outputDirectiry) throws IOException {
        List<File> result = new ArrayList<File>();

        List<Point> list = blocking(new File(file), piece);

        for (int i = 0; i < list.size(); i++) {
            // outputDirectiry is concatenated directly, so it must end with a separator.
            File outputFile = new File(outputDirectiry + i + "_byStream.jpg");
            BufferedInputStream in = new BufferedInputStream(new FileInputStream(file));
            BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(outputFile));

            in.skip(list.get(i).getSkipSize());

            for (int index = 0; index < list.get(i).getLength(); index++) {
                out.write(in.read());
            }

            out.flush();
            out.close();
            in.close();

            result.add(outputFile);
        }

        return result;
    }

}

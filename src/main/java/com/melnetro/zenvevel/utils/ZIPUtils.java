/*
 * Packs log files or a folder into a zip, and unpacks a zip into a single flat directory. Both
 * ZipFolder overloads skip building when the target file already exists, then pass the zip path to
 * the listener. ZipFiles appends each entry name to the source string and recurses into
 * directories, so entry names are relative to that string. unzipFile removes every directory part
 * from entry names.
 */
package com.melnetro.zenvevel.utils;

import com.luck.picture.lib.utils.PictureFileUtils;
import com.melnetro.zenvevel.dialog.BanDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZIPUtils {

    /**
     * 将文件拷贝并压缩成zip文件
     * @param srcFileString 源文件，即要压缩的文件
     * @param zipFileString 生成的zip文件
     * @throws Exception
     */
    public static void ZipFolder(List<String> srcFileString, String zipFileString, BanDialog.OnClickListener1 onClickListener1) throws Exception {
        // An existing zip is reused as is; a second call hands back the same file without reading
        // the sources again.
        if (!PictureFileUtils.isFileExists(zipFileString)) {
            //创建zip
            ZipOutputStream outZip = new ZipOutputStream(new FileOutputStream(zipFileString));
            try {
                for (int i = 0; i < srcFileString.size(); i++) {
                    // The first source becomes "agorasdk.log" and later ones "agorasdk.<i>.log",
                    // so index 2 gives "agorasdk.2.log". Each name is appended to its source
                    // string, so sources are directory paths that end in a separator.
                    if (i == 0) {
                        ZipFiles(srcFileString.get(i), "agorasdk.log", outZip);
                    } else {
                        ZipFiles(srcFileString.get(i), "agorasdk." + i + ".log", outZip);
                    }
                }
                //完成并关闭
                outZip.finish();
            } catch (Exception e) {
                // A partial zip is removed, so the next call does not take it as finished.
                new File(zipFileString).delete();
                throw e;
            } finally {
                outZip.close();
            }
        }
        // The listener runs whenever no exception was thrown, including when the zip was reused.
        if (onClickListener1 != null) {
            onClickListener1.onClick(zipFileString);
        }
    }

    /**
     * 将文件拷贝并压缩成zip文件
     * @param srcFileString 源文件，即要压缩的文件
     * @param zipFileString 生成的zip文件
     * @throws Exception
     */
    public static void ZipFolder(String srcFileString, String zipFileString, BanDialog.OnClickListener1 onClickListener1) throws Exception {
        if (!PictureFileUtils.isFileExists(zipFileString)) {
            //创建zip
            ZipOutputStream outZip = new ZipOutputStream(new FileOutputStream(zipFileString));
            try {
                //压缩
                ZipFiles(srcFileString, "storage", outZip);
                //完成并关闭
                outZip.finish();
            } catch (Exception e) {
                // A partial zip is removed, so the next call does not take it as finished.
                new File(zipFileString).delete();
                throw e;
            } finally {
                outZip.close();
            }
        }
        if (onClickListener1 != null) {
            onClickListener1.onClick(zipFileString);
        }
    }

    /**
     * 压缩文件
     * @throws Exception
     */
    private static void ZipFiles(String folderString, String fileString, ZipOutputStream zipOutputSteam) throws Exception {
        LogUtils.e("folderString:"+folderString+"\nfileString:"+fileString+"\n==========================");
        if (zipOutputSteam == null) {
            return;
        }
        // folderString stays fixed through the recursion while fileString grows, so entry names
        // come out as relative paths such as "storage/a/b.txt".
        File file = new File(folderString + fileString);
        if (file.isFile()) {
            // A regular file becomes one entry, copied in 1 KB chunks.
            ZipEntry zipEntry = new ZipEntry(fileString);
            FileInputStream inputStream = new FileInputStream(file);
            zipOutputSteam.putNextEntry(zipEntry);
            int len;
            byte[] buffer = new byte[1024];
            while ((len = inputStream.read(buffer)) != -1) {
                zipOutputSteam.write(buffer, 0, len);
            }
            zipOutputSteam.closeEntry();
        } else {
            String fileList[] = file.list();
            // A source path that does not exist is skipped.
            if (fileList == null) {
                return;
            }
            //若目录为空
            if (fileList.length <= 0) {
                // An empty directory still gets an entry, one whose name ends in the separator, so
                // it is kept in the archive.
                ZipEntry zipEntry = new ZipEntry(fileString + File.separator);
                zipOutputSteam.putNextEntry(zipEntry);
                zipOutputSteam.closeEntry();
            }
            //若文件包含子文件
            for (int i = 0; i < fileList.length; i++) {
                // Children are joined with "/", and each one recurses from the same base folder.
                ZipFiles(folderString, fileString + "/" + fileList[i], zipOutputSteam);
            }
        }
    }

    //2.解压zip文件到指定目录
    public static void unzipFile(String zipPtath, String outputDirectory) throws IOException {
         // zipPtath：zip文件的路径
        //outputDirectory：解压的目标路径
        LogUtils.e("开始解压的文件： "+zipPtath+"\n解压的目标路径："+outputDirectory);
        //创建目标文件
        File file = new File(outputDirectory);
        if (!file.exists()) {
            // Creates the target directory, including any missing parents.
            file.mkdirs();
        }
        //创建文件输入流
        FileInputStream fst = new FileInputStream(zipPtath);
        //创造压缩流
        ZipInputStream zis = new ZipInputStream(fst);
        //返回了我们的ZipInputStream中的压缩节点的入口（entry)
        ZipEntry entry = zis.getNextEntry();
        // A single 1 MB buffer is reused for every entry.
        byte[] buff = new byte[1024*1024];
        while (entry != null) {
            LogUtils.e("解压文件 入口 1： "+entry);
            // Directory entries are skipped, because every file is written flat into
            // outputDirectory.
            if (!entry.isDirectory()) { //申明的目录下的文件的所有文件以及所有文件的目录是否为目录
                //文件输出流,用来给目标地址传值
                //截取流中的文件名从出现/也就是目录开始截取，后面的值为文件名
                String fileName = entry.getName();
                LogUtils.e("解压文件 原来 文件的位置： "+fileName);
                // Keeps only the text after the last "/"; for example, "logs/a/b.txt" gives
                // "b.txt". Entries that share a final name write to the same file, and the later
                // one replaces the earlier.
                fileName = fileName.substring(fileName.lastIndexOf("/")+1);
                LogUtils.e("解压文件 的名字： "+fileName);
                File files = new File(outputDirectory + File.separator + fileName); //创建输出的文件，把解压的文件放到此文件中
                files.createNewFile();
                FileOutputStream fot = new FileOutputStream(files); //用输出流，来进行向此文件中传输文件信息
                int len;
                // The ZipInputStream returns data only for the current entry and reports the end
                // at its boundary, so this loop copies exactly one entry.
                while ((len = zis.read(buff)) > 0) { //循环获取流中的东西
                    fot.write(buff, 0, len); //进行数据的输出到刚才创建的files文件中
                }
                fot.close(); //关闭输出流
            }
            entry = zis.getNextEntry(); //读取压缩包中的下一个文件
            LogUtils.e("解压文件 入口 2： "+entry);
        }
        // Closing the ZipInputStream also closes the FileInputStream it wraps.
        zis.close(); //关闭流
    }
}

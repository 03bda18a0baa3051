/*
 * Stand-in for the laser library's ImageUtils (com.yqbsoft.laser), which can't be had:
 * the members this project calls (writing fetched file bytes to disk, and zipping files).
 */
package com.yqbsoft.laser.service.tool.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ImageUtils {

	private static final Logger logger = LoggerFactory.getLogger(ImageUtils.class);

	private ImageUtils() {
	}

	/** writes the bytes to the file at path (making its folders), replacing it; failures are logged **/
	public static void writeImageToDisk(byte[] bytes, String path) {
		if (null == bytes || null == path) {
			logger.error("ImageUtils.writeImageToDisk: nothing to write or no path (" + path + ")");
			return;
		}
		File file = new File(path);
		File parent = file.getAbsoluteFile().getParentFile();
		if (null != parent && !parent.isDirectory() && !parent.mkdirs()) {
			logger.error("ImageUtils.writeImageToDisk: can't make the folder " + parent);
			return;
		}
		try (OutputStream out = new FileOutputStream(file)) {
			out.write(bytes);
		} catch (IOException e) {
			logger.error("ImageUtils.writeImageToDisk: can't write " + path, e);
		}
	}

	/**
	 * zips the files (each stored under its own name; a name met twice gets a numbered suffix) into zipPath,
	 * making its folders; deletes the source files afterwards when deleteSource is true
	 */
	public static void toZip(List<String> srcFiles, String zipPath, boolean deleteSource) throws IOException {
		if (null == srcFiles || null == zipPath) {
			throw new IllegalArgumentException("toZip: no files or no zip path");
		}
		File zipFile = new File(zipPath);
		File parent = zipFile.getAbsoluteFile().getParentFile();
		if (null != parent && !parent.isDirectory() && !parent.mkdirs()) {
			throw new IOException("toZip: can't make the folder " + parent);
		}
		Set<String> names = new HashSet<String>();
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(zipFile))) {
			for (String srcFile : srcFiles) {
				File file = new File(srcFile);
				String name = file.getName();
				for (int i = 1; !names.add(name); i++) {
					name = i + "-" + file.getName();
				}
				zip.putNextEntry(new ZipEntry(name));
				Files.copy(file.toPath(), zip);
				zip.closeEntry();
			}
		}
		if (deleteSource) {
			for (String srcFile : srcFiles) {
				Files.deleteIfExists(new File(srcFile).toPath());
			}
		}
	}
}

package com.taldevia.util.file;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * File helpers; text is read and written as UTF-8.
 */
public class FileUtil {

	/**
	 * Gets a filter that accepts the files ending in "." + anExtension, and every folder so that a
	 * recursive listing can descend.
	 *
	 * @param anExtension
	 *            the an extension
	 * @return the file filter
	 */
	public static FileFilter getFileFilter(String anExtension) {
		// Folders pass too, so listFiles returns them for descent, and the caller never lists them
		// as results. With "java", "Cart.java" matches but "Cartjava" does not.
		return aFile -> aFile.isDirectory() || aFile.getName().endsWith("." + anExtension);
	}

	/**
	 * Gets the sorted paths, relative to aDirectory, of the files that the filter accepts; each
	 * starts with the platform separator, such as "/com/acme/Cart.java".
	 *
	 * @param aDirectory
	 *            the a directory
	 * @param aFilter
	 *            the a filter
	 * @param isRecursive
	 *            whether sub folders are listed too
	 * @return the relative file path list
	 */
	public static List<String> getRelativeFilePathList(String aDirectory, FileFilter aFilter, boolean isRecursive) {
		List<String> aList = new ArrayList<String>();
		// The prefix starts empty, so every path begins with the separator.
		addRelativeFilePaths(new File(aDirectory), "", aFilter, isRecursive, aList);
		// The whole list is sorted as strings, not folder by folder.
		Collections.sort(aList);
		return aList;
	}

	private static void addRelativeFilePaths(File aDirectory, String aPrefix, FileFilter aFilter, boolean isRecursive,
			List<String> aList) {
		File[] aFiles = aDirectory.listFiles(aFilter);
		// listFiles returns null when aDirectory is not a readable folder, and that case adds no
		// paths instead of failing.
		if (aFiles != null) {
			for (File aFile : aFiles) {
				String aRelativePath = aPrefix + File.separatorChar + aFile.getName();
				if (!aFile.isDirectory()) {
					aList.add(aRelativePath);
				} else if (isRecursive) {
					addRelativeFilePaths(aFile, aRelativePath, aFilter, true, aList);
				}
			}
		}
	}

	/**
	 * Gets the lines of a file.
	 *
	 * @param aFilePath
	 *            the a file path
	 * @return the line list
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	public static List<String> getLineList(String aFilePath) throws IOException {
		// A file that is not valid UTF-8 fails with an exception instead of being decoded loosely.
		return Files.readAllLines(Paths.get(aFilePath), StandardCharsets.UTF_8);
	}

	/**
	 * Writes the content into a file, creating its missing parent folders.
	 *
	 * @param aFilePath
	 *            the a file path
	 * @param aContent
	 *            the a content
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	public static void setContent(String aFilePath, String aContent) throws IOException {
		// The path is made absolute first, so getParent is not null for a bare name such as
		// "out.txt".
		Path aPath = Paths.get(aFilePath).toAbsolutePath();
		Files.createDirectories(aPath.getParent());
		// With no options, Files.write creates the file or truncates an existing one.
		Files.write(aPath, aContent.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Deletes a folder tree; a folder that is not there is left alone.
	 *
	 * @param aDirectory
	 *            the a directory
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	public static void deleteDirectory(String aDirectory) throws IOException {
		Path aRoot = Paths.get(aDirectory);
		if (Files.exists(aRoot)) {
			// A path sorts after its own prefix, so reverse order deletes each child before its
			// folder, and every folder is empty by the time it is deleted.
			for (Path aPath : listTree(aRoot, Comparator.reverseOrder())) {
				Files.delete(aPath);
			}
		}
	}

	/**
	 * Copies a folder tree, creating the target and replacing its files.
	 *
	 * @param aSource
	 *            the a source
	 * @param aTarget
	 *            the a target
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	public static void copyDirectory(String aSource, String aTarget) throws IOException {
		Path aSourceRoot = Paths.get(aSource);
		Path aTargetRoot = Paths.get(aTarget);
		// Natural order puts each folder before its contents, so the target folder exists before
		// any file is copied into it.
		for (Path aPath : listTree(aSourceRoot, Comparator.naturalOrder())) {
			// Resolving the relative path as a string avoids mixing Path objects from two file
			// systems.
			Path aTargetPath = aTargetRoot.resolve(aSourceRoot.relativize(aPath).toString());
			if (Files.isDirectory(aPath)) {
				Files.createDirectories(aTargetPath);
			} else {
				Files.copy(aPath, aTargetPath, StandardCopyOption.REPLACE_EXISTING);
			}
		}
	}

	private static List<Path> listTree(Path aRoot, Comparator<Path> anOrder) throws IOException {
		// The walk stream holds open directory handles, so it is closed here once the paths are
		// collected.
		try (Stream<Path> aStream = Files.walk(aRoot)) {
			return aStream.sorted(anOrder).collect(Collectors.toList());
		}
	}

	/**
	 * Gets the canonical path of a path relative to the working folder; both '\\' and '/' are taken
	 * as separators.
	 *
	 * @param aPath
	 *            the a path
	 * @return the canonical path
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	public static String getCanonicalPath(String aPath) throws IOException {
		// Canonical resolution also removes "." and ".." and follows links. With a working folder
		// of /w, "a/../b" gives "/w/b".
		return new File(aPath.replace('\\', File.separatorChar).replace('/', File.separatorChar)).getCanonicalPath();
	}
}

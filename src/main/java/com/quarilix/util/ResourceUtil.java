/*
 * Reflection over the constant classes' public fields turns a constant into its field name, and
 * Resources.getIdentifier turns that name plus a resource type into the id. getInstance must run
 * before any static lookup, since they all read the single cached instance.
 */
package com.quarilix.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import com.quarilix.web.Anims;
import com.quarilix.web.Ids;
import com.quarilix.web.Layouts;
import com.quarilix.web.Strings;
import com.quarilix.web.Styles;

import java.lang.reflect.Field;

/**
 * 资源查找: 由 com.quarilix.web 中的资源常量得到资源名, 再取 getInstance 所加载的包中同名资源的id
 */
public class ResourceUtil implements Parcelable {

	private static ResourceUtil instance;

	private final String packageName;
	private final Resources resources;

	private ResourceUtil(String packageName, Resources resources) {
		this.packageName = packageName;
		this.resources = resources;
	}

	public static ResourceUtil getInstance(Context context, String packageName) throws PackageManager.NameNotFoundException {
		// Rebuilt only when a different package is requested; the same package returns the cached
		// object. getResourcesForApplication throws NameNotFoundException for a package that is
		// not installed.
		if (instance == null || !instance.packageName.equals(packageName)) {
			instance = new ResourceUtil(packageName, context.getPackageManager().getResourcesForApplication(packageName));
		}
		return instance;
	}

	public static int getIdFromR_StringClass(int id) {
		return instance.getId(Strings.class, "string", id);
	}

	public static int getIdFromR_IdClass(int id) {
		return instance.getId(Ids.class, "id", id);
	}

	public static int getIdFromR_LayoutClass(int id) {
		return instance.getId(Layouts.class, "layout", id);
	}

	public static int getIdFromR_AnimClass(int id) {
		return instance.getId(Anims.class, "anim", id);
	}

	public static int getIdFromR_StyleClass(int id) {
		return instance.getId(Styles.class, "style", id);
	}

	/**
	 * Scans fields in getFields order and stops at the first whose value equals id, so two
	 * constants with equal values resolve to whichever comes first. Example:
	 * getIdFromR_IdClass(Ids.sh_webview) finds the field sh_webview and asks the package for the
	 * id resource named sh_webview.
	 */
	private int getId(Class<?> constants, String type, int id) {
		for (Field field : constants.getFields()) {
			try {
				if (field.getInt(null) == id) {
					// getIdentifier gives 0 when the package has no resource with that name and
					// type.
					return resources.getIdentifier(field.getName(), type, packageName);
				}
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		// No constant has this value, and 0 is never a valid resource id.
		return 0;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(packageName);
	}

	public static final Creator<ResourceUtil> CREATOR = new Creator<ResourceUtil>() {
		@Override
		public ResourceUtil createFromParcel(Parcel source) {
			// Consumes the package name that writeToParcel wrote, then returns the shared
			// instance.
			source.readString();
			return instance;
		}

		@Override
		public ResourceUtil[] newArray(int size) {
			return new ResourceUtil[size];
		}
	};
}

/*
 * Static wrappers around newer Android platform calls. They map text and tint properties into a
 * view inspector PropertyMapper, create the exception for an unmapped inspection companion, clip a
 * popup to the screen, turn off status bar contrast enforcement and enable TLS session tickets on
 * a socket. These platform classes and methods are absent on older Android releases, so callers
 * need an SDK level check first.
 */
package app.ui.components;

import android.net.ssl.SSLSockets;
import android.view.Window;
import android.view.inspector.InspectionCompanion;
import android.view.inspector.PropertyMapper;
import android.widget.PopupWindow;

import java.util.function.IntFunction;

import javax.net.ssl.SSLSocket;

public abstract class ViewApiCompat
{
	/**
	 * The returned int is the id the mapper assigns; an InspectionCompanion keeps it from
	 * mapProperties and uses it to write the value in readProperties.
	 */
	public static int mapAutoSizeMaxTextSize(PropertyMapper propertyMapper, int attrID)
	{
		return propertyMapper.mapInt("autoSizeMaxTextSize", attrID);
	}
	
	public static int mapAutoSizeMinTextSize(PropertyMapper propertyMapper, int attrID)
	{
		return propertyMapper.mapInt("autoSizeMinTextSize", attrID);
	}
	
	public static int mapAutoSizeStepGranularity(PropertyMapper propertyMapper, int attrID)
	{
		return propertyMapper.mapInt("autoSizeStepGranularity", attrID);
	}
	
	/**
	 * The IntFunction turns each stored int into the name the inspector shows for it.
	 */
	public static int mapAutoSizeTextType(PropertyMapper propertyMapper, int attrID, IntFunction valueMapper)
	{
		return propertyMapper.mapIntEnum("autoSizeTextType", attrID, valueMapper);
	}
	
	/**
	 * Tint values and their modes are mapped as objects rather than ints, so their readers must
	 * pass objects for these ids.
	 */
	public static int mapBackgroundTint(PropertyMapper propertyMapper, int attrID)
	{
		return propertyMapper.mapObject("backgroundTint", attrID);
	}
	
	public static int mapBackgroundTintMode(PropertyMapper propertyMapper, int attrID)
	{
		return propertyMapper.mapObject("backgroundTintMode", attrID);
	}
	
	public static int mapButtonTint(PropertyMapper propertyMapper, int attrID)
	{
		return propertyMapper.mapObject("buttonTint", attrID);
	}
	
	public static int mapButtonTintMode(PropertyMapper propertyMapper, int attrID)
	{
		return propertyMapper.mapObject("buttonTintMode", attrID);
	}
	
	public static int mapCheckMarkTint(PropertyMapper propertyMapper, int attrID)
	{
		return propertyMapper.mapObject("checkMarkTint", attrID);
	}
	
	public static int mapCheckMarkTintMode(PropertyMapper propertyMapper, int attrID)
	{
		return propertyMapper.mapObject("checkMarkTintMode", attrID);
	}
	
	public static int mapDrawableTint(PropertyMapper propertyMapper, int attrID)
	{
		return propertyMapper.mapObject("drawableTint", attrID);
	}
	
	public static int mapDrawableTintMode(PropertyMapper propertyMapper, int attrID)
	{
		return propertyMapper.mapObject("drawableTintMode", attrID);
	}
	
	public static int mapTint(PropertyMapper propertyMapper, int attrID)
	{
		return propertyMapper.mapObject("tint", attrID);
	}
	
	public static int mapTintMode(PropertyMapper propertyMapper, int attrID)
	{
		return propertyMapper.mapObject("tintMode", attrID);
	}
	
	/**
	 * The platform expects readProperties to throw this when it runs before mapProperties has set
	 * up the property ids.
	 */
	public static InspectionCompanion.UninitializedPropertyMapException newUninitializedPropertyMapException()
	{
		return new InspectionCompanion.UninitializedPropertyMapException();
	}
	
	public static void clipToScreen(PopupWindow popupWindow)
	{
		// Passing true keeps the popup within screen bounds when it is positioned.
		popupWindow.setIsClippedToScreen(true);
	}
	
	public static void disableStatusBarContrastEnforced(Window window)
	{
		// False stops the system from adding its own contrast scrim behind the status bar.
		window.setStatusBarContrastEnforced(false);
	}
	
	public static void enableSessionTickets(SSLSocket socket)
	{
		// Lets the socket resume TLS sessions with session tickets; it applies to sockets the
		// platform provider created.
		SSLSockets.setUseSessionTickets(socket, true);
	}
}

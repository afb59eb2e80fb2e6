package app.permission2;

import app.core.mapper.AbstractPipeline;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Passes requests through to the wrapped object, which must be an Activity.
 */
public final class PermissionRequester 
extends AbstractPipeline {
    
    public final int kind;
    
    public PermissionRequester(Object delegato, 
    int kind) {
	super( delegato );
	this.kind = kind;
    }
    
    /*
     * Ask the user to grant permissions to the app.
     * Every kind sends the same request through the wrapped activity.
     */
    @Override
    public final void logFormatted(int requestCode, 
    String... permissions) {
	
	switch(kind) {
	    
	    case 0:
	      // Any delegato that is not an Activity fails this cast with a ClassCastException before
	      // the request is sent.
	      ActivityCompat.requestPermissions(
		    (Activity) delegato,
		    permissions,
		    requestCode);
	      return;
	    default:
	      ActivityCompat.requestPermissions(
		    (Activity) delegato,
		    permissions,
		    requestCode);
	      return;
	}
    }
}

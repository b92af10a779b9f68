/*
 * Tracks the device position by registering itself with the platform location manager for GPS and
 * network updates. It seeds the value from each enabled provider's last known fix and then
 * replaces it on every update callback. Updates start in the constructor and keep arriving until
 * stopGPSUse unregisters the listener.
 */
package com.ixnoto.app.Services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;

public class LocationService extends Service implements LocationListener {
    Context context;
    /**
     * Latest fix; null until a provider supplies a last known location or an update arrives.
     */
    Location location;
    boolean isGPSEnable, isNetworkEnable;
    LocationManager locationManager;

    public LocationService(Context context) {
        this.context = context;
        determineLocation();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }



    public void stopGPSUse(){
        if(locationManager!=null){
            // Unregisters this listener from every provider it was requested on, so both GPS and
            // network updates stop.
            locationManager.removeUpdates(LocationService.this);
        }
    }
    public boolean isGPSOn(){
        if(locationManager!=null){
            // Re-queries the provider on each call; without a manager, the flag from the last
            // check is returned.
            isGPSEnable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
        return isGPSEnable;
    }
    public void determineLocation(){
        locationManager = (LocationManager) context.getSystemService(LOCATION_SERVICE);
        if(locationManager!=null){
            isGPSEnable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            isNetworkEnable = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if(isGPSEnable||isNetworkEnable){
                if(isGPSEnable){
                    // Asks for updates at most every 5000 ms, and only after 10 m of movement.
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,5000,10,LocationService.this);
                    if(locationManager!=null){
                        location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    }

                }

                if(isNetworkEnable){
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,5000,10,LocationService.this);
                    if(locationManager!=null){
                        // Runs after the GPS read, so when both providers are on, the network's
                        // last known fix wins, even if it is null.
                        location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    }
                }

            }



        }
    }
    public Location getLocation(){
        return location;
    }


    @Override
    public void onLocationChanged(Location location) {
        this.location = location;
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }
}

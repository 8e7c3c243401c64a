package com.melnetro.zenvevel.locate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Finds the device's current address: the last known fix of the GPS or network provider, or
 * else one fresh fix, turned into an Address by the Geocoder off the main thread. The caller
 * must hold the location permission before calling locate().
 */
public class LocationTool {

    private static final String TAG = "LocationTool";

    /**
     * Told whether location services are on when locating starts, and the address once found.
     */
    public interface OnLocationToolListener {

        void onLocateEnabled(boolean enabled);

        void onLocateFinished(Address address);
    }

    private final Context mContext;
    private final LocationManager mLocationManager;
    private OnLocationToolListener mListener;
    private Disposable mGeocodeDisposable;

    private final LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            mLocationManager.removeUpdates(this);
            geocode(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationTool(Context context) {
        mContext = context.getApplicationContext();
        mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setOnLocationToolListener(OnLocationToolListener listener) {
        mListener = listener;
    }

    /**
     * Whether the GPS or the network location provider is switched on.
     */
    public boolean isLocationEnabled() {
        if (mLocationManager == null) {
            return false;
        }
        return mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    @SuppressLint("MissingPermission")
    public void locate() {
        boolean enabled = isLocationEnabled();
        if (mListener != null) {
            mListener.onLocateEnabled(enabled);
        }
        if (!enabled) {
            return;
        }
        String provider = mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
        try {
            Location last = mLocationManager.getLastKnownLocation(provider);
            if (last != null) {
                geocode(last);
            } else {
                mLocationManager.requestSingleUpdate(provider, mLocationListener, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            Log.e(TAG, "No location permission", e);
        }
    }

    private void geocode(Location location) {
        if (mGeocodeDisposable != null) {
            mGeocodeDisposable.dispose();
        }
        final double latitude = location.getLatitude();
        final double longitude = location.getLongitude();
        mGeocodeDisposable = Maybe.fromCallable(() -> findAddress(latitude, longitude))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(address -> {
                    if (mListener != null) {
                        mListener.onLocateFinished(address);
                    }
                }, throwable -> Log.e(TAG, "Geocoding failed", throwable));
    }

    /**
     * The first address the Geocoder knows for the point, or null.
     */
    private Address findAddress(double latitude, double longitude) throws IOException {
        if (!Geocoder.isPresent()) {
            return null;
        }
        List<Address> addresses = new Geocoder(mContext, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
        return addresses == null || addresses.isEmpty() ? null : addresses.get(0);
    }

    /**
     * The city of the address (locality, else the sub-admin area, else the admin area); "" when
     * none is known.
     */
    public static String getCityName(Address address) {
        if (address == null) {
            return "";
        }
        if (!TextUtils.isEmpty(address.getLocality())) {
            return address.getLocality();
        }
        if (!TextUtils.isEmpty(address.getSubAdminArea())) {
            return address.getSubAdminArea();
        }
        return address.getAdminArea() == null ? "" : address.getAdminArea();
    }

    /**
     * Stops a pending fix and geocoding; no callback arrives afterwards.
     */
    public void onDestroy() {
        mListener = null;
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(mLocationListener);
        }
        if (mGeocodeDisposable != null) {
            mGeocodeDisposable.dispose();
            mGeocodeDisposable = null;
        }
    }
}

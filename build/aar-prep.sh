#!/bin/sh
# Unpacks the AARs that Maven copied to target/aars: their classes (and libs/*.jar) go to
# target/classes, so that javac, kotlinc and Robolectric see them; their res/ go to aapt together
# with the app's own resources. aapt writes R.java for the app, for every AAR package and for the
# app's own R packages, and the resource APK that Robolectric loads.
set -eu
cd "$(dirname "$0")/.."
FW=/usr/share/android-framework-res/framework-res.apk
X=target/aars/x
rm -rf "$X" target/generated-sources/r
mkdir -p "$X" target/classes target/generated-sources/r
RES="-S src/main/res"
PKGS="melnetro.basecode:com.calsarix.openset:com.belnofen.key.login:com.bigkoo.pickerview"
for aar in target/aars/*.aar; do
  n=$(basename "$aar" .aar)
  mkdir -p "$X/$n"
  unzip -q -o "$aar" -d "$X/$n"
  [ -f "$X/$n/classes.jar" ] && unzip -q -o "$X/$n/classes.jar" -d target/classes -x "META-INF/*" 2>/dev/null || true
  for j in "$X/$n"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d target/classes -x "META-INF/*" 2>/dev/null || true; done
  if [ -d "$X/$n/res" ] && [ -n "$(ls "$X/$n/res")" ]; then
    RES="$RES -S $X/$n/res"
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$X/$n/AndroidManifest.xml" | head -1)
    PKGS="$PKGS:$p"
  fi
done
# aapt v1 spellings of aapt2-only resource forms (meaning kept): R1 <id name/> tags, R2 formats on
# android: attrs in styleables, R3 ids referenced before their @+id.
python3 build/aapt1-rewrite.py "$X"
ASSETS=""
[ -d src/main/assets ] && ASSETS="-A src/main/assets"
aapt package -f -m --auto-add-overlay --extra-packages "$PKGS" \
  -J target/generated-sources/r -M src/main/AndroidManifest.xml $RES $ASSETS \
  -I "$FW" -F target/resources.ap_ > target/aapt.log 2>&1 || { cat target/aapt.log; exit 1; }

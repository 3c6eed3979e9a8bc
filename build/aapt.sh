#!/bin/bash
# Builds the app's resources with Debian's aapt: R classes for the app (tv.cybenex.mobile), its two
# bundled SDKs (com.sdk.api, tv.cybenex.player) and every library with resources (from
# aar-repo/res-dirs.txt, written by build/aars.sh), the resource package that Robolectric loads,
# and Robolectric's test_config.properties. Usage: build/aapt.sh BUILD_DIR FRAMEWORK_RES_APK
set -e
cd "$(dirname "$0")/.."
OUT=$1; FW=$2
ap=$OUT/resources.ap_
if [ -f "$ap" ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml src/main/assets aar-repo/res-dirs.txt -newer "$ap" 2>/dev/null | head -1)" ]; then
  exit 0
fi
rm -rf "$OUT/gen"; mkdir -p "$OUT/gen" "$OUT/gen-test-res/com/android/tools"
libs=(); pkgs=com.sdk.api:tv.cybenex.player
while read -r pkg dir; do libs+=(-S "$dir"); pkgs=$pkgs:$pkg; done < aar-repo/res-dirs.txt
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${libs[@]}" \
  "${assets[@]}" -I "$FW" -J "$OUT/gen" --extra-packages "$pkgs" -F "$ap.tmp"
mv "$ap.tmp" "$ap"
cat > "$OUT/gen-test-res/com/android/tools/test_config.properties" <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$(cd "$OUT" && pwd)/resources.ap_
android_custom_package=tv.cybenex.mobile
P

#!/usr/bin/env bash
# Builds the app's resources with Debian's aapt: the app's R, one R per library package,
# target/resources.ap_ and Robolectric's test_config.properties.
# Usage: aapt-res.sh <basedir> <target dir> <app package> <android-all jar>
set -euo pipefail
base=$1; target=$2; pkg=$3; android_all=$4
fw=/usr/share/android-framework-res/framework-res.apk
rm -rf "$target/aar-res" "$target/merged-assets" "$target/generated-sources/r"
mkdir -p "$target/aar-res" "$target/merged-assets" "$target/generated-sources/r"
libs=()
for d in "$target"/aars/main/*/unpacked; do
  name=$(basename "$(dirname "$d")")
  if [ -d "$d/res" ]; then cp -r "$d/res" "$target/aar-res/$name"; libs+=(-S "$target/aar-res/$name"); fi
  if [ -d "$d/assets" ]; then cp -r "$d/assets/." "$target/merged-assets/"; fi
done
if [ -d "$base/src/main/assets" ]; then cp -r "$base/src/main/assets/." "$target/merged-assets/"; fi
python3 "$base/tools/sanitize-res.py" "$fw" "$target/aar-res"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" -I "$fw" \
  -S "$base/src/main/res" "${libs[@]}" -A "$target/merged-assets" -J "$target/generated-sources/r" \
  --custom-package "$pkg" --output-text-symbols "$target" -F "$target/resources.ap_"
python3 "$base/tools/lib-r.py" "$target" "$android_all" "$pkg"
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$pkg
PROPS

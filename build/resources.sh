#!/bin/bash
# Unpacks every AAR that Maven copied, then runs Debian's aapt once over the app's resources and
# theirs: it writes the R classes of the libraries and target/resources.ap_, which Robolectric
# reads through com/android/tools/test_config.properties.
# Usage: resources.sh AAR_DIR GENERATED_SOURCES TARGET_DIR
set -e
aars=$1 gen=$2 target=$3
base=$(cd "$(dirname "$0")/.." && pwd)
res_args=() packages=()
for aar in "$aars"/*.aar; do
  dir=${aar%.aar}
  [ -d "$dir" ] || unzip -q -o "$aar" -d "$dir"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
rm -rf "$gen" && mkdir -p "$gen"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" \
  "${res_args[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" -F "$target/resources.ap_" --extra-packages "$extra"
# The first commit's R.java stays the app's R; res/values/public.xml keeps its ids.
rm -rf "$gen/com/pridatra"
mkdir -p "$target/test-classes/com/android/tools"
echo "android_resource_apk=$target/resources.ap_" > "$target/test-classes/com/android/tools/test_config.properties"

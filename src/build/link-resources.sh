#!/usr/bin/env bash
# Puts the classes of every unpacked AAR on the class path (target/classes) and links the app's
# resources with those of its libraries through Debian's aapt into R.java and resources.ap_.
set -euo pipefail
base=$1; target=$2
aars=$target/aars; classes=$target/classes; gen=$target/generated-sources/r; fixed=$target/aar-res
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$classes" "$gen" "$fixed" "$aars"
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  [ "$aar" -nt "$aars/$name" ] && { rm -rf "$aars/$name"; unzip -qo "$aar" -d "$aars/$name"; }
done
res_args=(); packages=()
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes"
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"; done
  if [ -d "$dir/res" ]; then
    rm -rf "$fixed/$name"; cp -r "$dir/res" "$fixed/$name"
    # aapt (v1) rejects three forms that newer AAPT2-compiled resources use.
    find "$fixed/$name" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    find "$fixed/$name" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$fixed/$name")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id -J "$gen" \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -A "$base/src/main/assets" -I "$framework" -F "$target/resources.ap_" \
  --extra-packages "$extra"
